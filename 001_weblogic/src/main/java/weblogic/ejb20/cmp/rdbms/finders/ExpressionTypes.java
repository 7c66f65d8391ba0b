package weblogic.ejb20.cmp.rdbms.finders;

/**
 * Node types of the Expression tree that ExpressionParser builds and SQLQueryExpander reads.
 * TYPE_NAMES is indexed by the type.
 */
public interface ExpressionTypes {
   int AND = 0;
   int OR = 1;
   int NOT = 2;
   int ISNULL = 3;
   int ISNOTNULL = 4;
   int EQ = 5;
   int LT = 6;
   int GT = 7;
   int LE = 8;
   int GE = 9;
   int NE = 10;
   int LIKE = 11;
   int BETWEEN = 12;
   int IN = 13;
   int TRUE = 14;
   int FALSE = 15;
   int NULL = 16;
   int ID = 17;
   int STRING = 18;
   int INTEGER = 19;
   int FLOAT = 20;
   int MINUS = 21;
   int PLUS = 22;
   int TIMES = 23;
   int DIVIDE = 24;
   int VARIABLE = 25;
   int WHERE = 26;
   int FROM = 27;
   int CORR_IN = 28;
   int CORR_FOR = 29;
   int ROOT = 33;
   int SELECT = 34;
   int FINDERSTRING = 35;
   int ORDERBY = 36;
   int REMOTE_FINDER = 38;
   int AS = 39;
   int ENTITY_OBJECT_CAST = 40;
   int ISEMPTY = 41;
   int ISNOTEMPTY = 42;
   int SUBQUERY = 43;
   int MIN = 44;
   int MAX = 45;
   int AVG = 46;
   int SUM = 47;
   int COUNT = 48;
   int ANY = 49;
   int DISTINCT = 51;
   int DISTINCT_USING_SQL = 52;

   String[] TYPE_NAMES = {
      "AND", "OR", "NOT", "IS NULL", "IS NOT NULL", "=", "<", ">", "<=", ">=",
      "<>", "LIKE", "BETWEEN", "IN", "TRUE", "FALSE", "NULL", "ID", "STRING", "INTEGER",
      "FLOAT", "-", "+", "*", "/", "VARIABLE", "WHERE", "FROM", "IN (correlation)", "FOR (correlation)",
      "30", "31", "32", "ROOT", "SELECT", "FINDERSTRING", "ORDERBY", "37", "REMOTE FINDER", "AS",
      "@@", "IS EMPTY", "IS NOT EMPTY", "SUBQUERY", "MIN", "MAX", "AVG", "SUM", "COUNT", "ANY",
      "50", "DISTINCT", "DISTINCT_USING_SQL"
   };
}
