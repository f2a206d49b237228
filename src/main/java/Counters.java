/**
 * Plain holder of public counters. Every field starts at zero.
 */
public final class Counters {
   public int count = 0;
   public int width;
   public int height;
   public int depth;
   
   public Counters() {
   }
   
}
