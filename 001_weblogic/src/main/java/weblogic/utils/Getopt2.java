package weblogic.utils; public class Getopt2 {}
