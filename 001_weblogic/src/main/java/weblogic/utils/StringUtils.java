package weblogic.utils; public class StringUtils {}
