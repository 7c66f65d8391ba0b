package weblogic.utils.string; public class Sprintf {}
