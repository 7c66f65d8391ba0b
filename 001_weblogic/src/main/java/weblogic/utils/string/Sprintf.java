package weblogic.utils.string;

/**
 * printf-style formatting into a buffer: %s takes any argument, %d a number, %% is a percent sign.
 */
public final class Sprintf {
   private Sprintf() {
   }

   public static void sprintf(String template, Object[] args, StringBuffer out) {
      int a = 0;
      for (int i = 0; i < template.length(); i++) {
         char c = template.charAt(i);
         if (c == '%' && i + 1 < template.length()) {
            char f = template.charAt(++i);
            if (f == 's' || f == 'd') {
               out.append(String.valueOf(args[a++]));
               continue;
            }
            if (f != '%') out.append('%');
            out.append(f);
            continue;
         }
         out.append(c);
      }
   }
}
