package weblogic.utils;

public interface PlatformConstants {
   String EOL = System.getProperty("line.separator", "\n");
}
