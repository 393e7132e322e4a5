package unnamed;

public abstract class CollectionBuilder {
    /** oldCapacity while it holds minCapacity, else about 1.5 times it, at least minCapacity. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        // Old 10 and min 11 give 10 + 5 + 1 = 16. Old 10 and min 40 fall short, so
        // highestOneBit(39) << 1 gives 64. A negative result means overflow and becomes
        // Integer.MAX_VALUE.
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
