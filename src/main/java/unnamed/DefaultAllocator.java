package unnamed;

import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

import java.util.Arrays;

@Deprecated
public final class DefaultAllocator implements Allocator {

  private final int allocationLength;
  private final boolean alwaysTrim;
  @Nullable private final byte[] initialBlock;

  private int targetBufferSize;
  private int allocatedCount;
  private int availableCount;
  private Allocation[] availableAllocations;

  /**
   * Constructs an instance without creating any initial allocations.
   *
   * @param trimOnReset Whether to trim allocations when {@link #reset()} is called. If false,
   *     allocations will not be trimmed.
   * @param individualAllocationLength The length of each individual allocation.
   */
  public DefaultAllocator(boolean trimOnReset, int individualAllocationLength) {
    this(trimOnReset, individualAllocationLength, /* initialAllocationCount= */ 0);
  }

  /**
   * Constructs an instance with some initial allocations.
   *
   * @param trimOnReset Whether to trim allocations when {@link #reset()} is called. If false,
   *     allocations will not be trimmed.
   * @param individualAllocationLength The length of each individual allocation.
   * @param initialAllocationCount The number of initial allocations.
   */
  public DefaultAllocator(
      boolean trimOnReset, int individualAllocationLength, int initialAllocationCount) {
    Assertions.checkArgument(individualAllocationLength > 0);
    Assertions.checkArgument(initialAllocationCount >= 0);
    alwaysTrim = trimOnReset;
    allocationLength = individualAllocationLength;
    availableCount = initialAllocationCount;
    // The 100 slots beyond the initial count let released allocations be stored without growing
    // the array at first.
    availableAllocations = new Allocation[initialAllocationCount + 100];
    if (initialAllocationCount > 0) {
      // One shared array backs all initial allocations. For example, 3 allocations of 65536 bytes
      // use one 196608-byte array at offsets 0, 65536 and 131072.
      initialBlock = new byte[initialAllocationCount * individualAllocationLength];
      for (int i = 0; i < initialAllocationCount; i++) {
        int allocationOffset = i * individualAllocationLength;
        availableAllocations[i] = new Allocation(initialBlock, allocationOffset);
      }
    } else {
      initialBlock = null;
    }
  }

  /**
   * Sets the target buffer size in bytes. {@link #trim()} will use this value when trimming the
   * buffer. If the new size is lower than the current one, the buffer is trimmed right away.
   *
   * @param targetBufferSize The target size.
   */
  public synchronized void setTargetBufferSize(int targetBufferSize) {
    // Only lowering the target trims at once; raising it leaves the idle allocations as they are.
    boolean lowerThanPrevious = targetBufferSize < this.targetBufferSize;
    this.targetBufferSize = targetBufferSize;
    if (lowerThanPrevious) {
      trim();
    }
  }

  /**
   * Gets the total number of bytes that have been allocated.
   */
  public synchronized int getTotalBytesAllocated() {
    // Counts allocations that are handed out and not yet released; idle ones are excluded.
    return allocatedCount * allocationLength;
  }

  public synchronized void reset() {
    // With trimOnReset false, reset leaves both the target and the idle allocations untouched.
    if (alwaysTrim) {
      setTargetBufferSize(0);
    }
  }

  @Override
  public synchronized void trim() {
    // This is how many idle allocations to keep. A target of 100000 with length 65536 gives 2, so
    // with 1 in use, 1 idle allocation stays.
    int targetAllocationCount = Util.ceilDivide(targetBufferSize, allocationLength);
    int targetAvailableCount = Math.max(0, targetAllocationCount - allocatedCount);
    if (targetAvailableCount >= availableCount) {
      // We're already at or below the target.
      return;
    }
    if (initialBlock != null) {
      // Move the allocations backed by the initial block to the front, so that only the others
      // get trimmed.
      int lowIndex = 0;
      int highIndex = availableCount - 1;
      // Initial-block allocations are slices of one shared array, so dropping some of them frees
      // no memory. They are kept in front and never trimmed.
      while (lowIndex <= highIndex) {
        Allocation lowAllocation = Assertions.checkNotNull(availableAllocations[lowIndex]);
        if (lowAllocation.data == initialBlock) {
          lowIndex++;
        } else {
          Allocation highAllocation = Assertions.checkNotNull(availableAllocations[highIndex]);
          if (highAllocation.data != initialBlock) {
            highIndex--;
          } else {
            availableAllocations[lowIndex++] = highAllocation;
            availableAllocations[highIndex--] = lowAllocation;
          }
        }
      }
      // lowIndex is the index of the first allocation not from the initial block.
      targetAvailableCount = Math.max(targetAvailableCount, lowIndex);
      if (targetAvailableCount >= availableCount) {
        // We're already at or below the target when trimming allocations outside the initial block.
        return;
      }
    }
    Arrays.fill(availableAllocations, targetAvailableCount, availableCount, null);
    availableCount = targetAvailableCount;
  }

  @Override
  public synchronized Allocation allocate() {
    allocatedCount++;
    Allocation allocation;
    if (availableCount > 0) {
      allocation = Assertions.checkNotNull(availableAllocations[--availableCount]);
      availableAllocations[availableCount] = null;
    } else {
      allocation = new Allocation(new byte[allocationLength], 0);
      int newAllocationCount = allocatedCount;
      // The slot array grows once handed-out allocations exceed it, so every allocation can later
      // be released into a slot. Its length doubles each time.
      if (newAllocationCount > availableAllocations.length) {
        availableAllocations = Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
      }
    }
    return allocation;
  }

  @Override
  public synchronized void release(Allocation allocation) {
    availableAllocations[availableCount++] = allocation;
    allocatedCount--;
    // Wakes any thread waiting on this allocator's monitor.
    notifyAll();
  }

  @Override
  public synchronized void release(@Nullable AllocationNode fromNode) {
    // Walks the node list to its end. A null node releases nothing but still notifies.
    while (fromNode != null) {
      availableAllocations[availableCount++] = fromNode.getAllocation();
      allocatedCount--;
      fromNode = fromNode.next();
    }
    notifyAll();
  }

  @Override
  public int getIndividualAllocationLength() {
    return allocationLength;
  }

}
