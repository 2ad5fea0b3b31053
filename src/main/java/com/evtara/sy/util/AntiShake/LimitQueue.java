/*
 * Keeps only the most recent elements up to a fixed count and drops them from the head as new ones
 * arrive.
 */
package com.evtara.sy.util.AntiShake;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A FIFO queue that holds at most a fixed number of elements: offering to a full queue drops the
 * oldest first.
 */
public class LimitQueue<E> {

    private final int limit;
    private final Queue<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    /**
     * With limit 3 holding a, b, c, offer(d) polls a and leaves b, c, d; a limit of 0 or less
     * still keeps one element.
     */
    public void offer(E e) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    /**
     * Returns the live queue; offering to it directly skips the limit.
     */
    public Queue<E> getQueue() {
        return queue;
    }
}
