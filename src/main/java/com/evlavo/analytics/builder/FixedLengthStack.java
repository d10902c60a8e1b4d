/*
 * Keeps the most recent entries in a circular array of fixed size, so pushing onto a full stack
 * overwrites the oldest slot instead of growing. Two indices describe the contents: index is the
 * physical slot of the top and startIndex the physical slot of the oldest, both -1 while empty.
 * push advances index with wraparound and then adjusts startIndex. size derives the count from the
 * two indices, and get maps a logical position, counted from the oldest entry, onto the array.
 */
package com.evlavo.analytics.builder;

import java.util.Arrays;

/**
 * 固定容量的栈，栈满后新压入的元素会覆盖最底部最老的元素。
 * 最小容量为 1。
 */
public class FixedLengthStack<E> implements Stack2<E> {
    private E[] data; // 数据
    private int index = -1, startIndex = -1, capacity;

    /**
     * 初始化堆栈
     *
     * @param capacity 最大容量，必须 > 0
     */
    public FixedLengthStack(int capacity) {
        if (capacity < 1) throw new IllegalArgumentException("mCount must > 0");
        this.capacity = capacity;
        allocate(capacity);
    }

    // 逻辑位置（0 为最老的元素）换算为数组下标
    private int physicalIndex(int virtual) {
        // Offsets the logical position by startIndex and wraps past the end. With capacity 3 and
        // startIndex 2, position 0 maps to slot 2 and position 1 to slot 0.
        if (startIndex == 0) return virtual;
        if (startIndex == -1) return virtual;
        int copyNum = startIndex;
        int gap = capacity - copyNum;
        int v = virtual + copyNum;
        if (v < capacity) {
            return v;
        } else {
            return virtual - gap;
        }
    }

    private int nextIndex(int cur) {
        if (cur == -1) return 0;
        if (cur < capacity - 1) return cur + 1;
        return 0;
    }

    /**
     * Called with the slot about to be written, before index is updated. The first push sets
     * startIndex to 0. While startIndex is 0, it moves to 1 only when the write wraps from the
     * last slot to slot 0. Once it is nonzero, each push sets it to the slot after the one
     * written, wrapping to 0.
     */
    private void updateStart(int cur) {
        if (startIndex == -1) {
            startIndex = 0;
        } else if (startIndex == 0) {
            if (index == capacity - 1 && cur == 0) {
                startIndex = 1;
            }
        } else {
            int next = cur + 1;
            if (next < capacity) {
                startIndex = next;
            } else {
                startIndex = 0;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return size() < 1;
    }

    /**
     * 查看堆栈顶部项目
     *
     * @return 栈顶元素，若堆栈为空，返回 {@code null}
     */
    public E peek() {
        if (isEmpty()) return null;
        return data[index];
    }

    /**
     * 获取某个位置的元素，位置 0 为最老的元素
     *
     * @param position 位置
     * @return 元素
     */
    @Override
    public E get(int position) {
        if (position >= capacity) {
            throw new IllegalArgumentException("max is--" + capacity + "--index is-->" + index);
        }
        int realIndex = physicalIndex(position);
        return data[realIndex];
    }

    private void moveIndexAfterPop() {
        // size() here still reflects the pre-pop count, since it depends only on index and
        // startIndex. Popping the only entry resets both indices to -1, so the stack reads as
        // empty.
        int decr = index - 1, size = size();
        if (size > 1) {
            if (decr < 0) { //if reach the minimum,reset to the maximum
                decr = capacity - 1;
            }
        } else if (size == 1) {
            startIndex = -1;
            decr = -1;
        } else if (size == 0) {
            decr = -1;
        }
        index = decr;
    }

    /**
     * 移除栈顶元素
     *
     * @return 移除的栈顶元素，若堆栈为空，返回 {@code null}
     */
    @Override
    public E pop() {
        if (isEmpty()) return null;
        E result = data[index];
        data[index] = null;  // release the reference
        moveIndexAfterPop();
        return result;
    }

    /***
     * Item to push onto the stack.
     *
     * @param item Element to be pushed to the stack.
     */
    @Override
    public void push(E item) {
        int newIndex = nextIndex(index);
        data[newIndex] = item;
        updateStart(newIndex);
        index = newIndex;
    }

    @Override
    public int size() {
        if (startIndex == -1) return 0;
        if (startIndex == 0) return index + 1;
        // When startIndex sits right after index, the buffer has wrapped and is full: capacity 3,
        // index 0, startIndex 1 gives 3. The last branch counts a wrapped run, so index 0,
        // startIndex 2 gives 0 + 1 + 1 = 2.
        if (startIndex - 1 == index) {
            return capacity;//full
        } else if (index > startIndex) {
            return index - startIndex + 1;
        } else if (index == startIndex) {
            return 1;
        } else {
            return index + 1 + (capacity - startIndex);
        }
    }

    @Override
    public String toString() {
        return "FixedLengthStack{" +
                "mData=" + Arrays.toString(data) +
                "--Size-->" + size() +
                "--mIndex-->" + index +
                "--mStartIndex-->" + startIndex +
                '}';
    }

    @SuppressWarnings("unchecked")
    private void allocate(int capacity) {
        data = (E[]) new Object[capacity];
    }
}
