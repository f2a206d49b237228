/**
 * Groups four mutable public int counters, each starting at zero.
 */
public final class Counters {
   public int tile = 0;
   public int frame;
   public int state;
   public int loops;
   
   public Counters() {
   }
   
}
