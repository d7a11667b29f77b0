/*
 * Array-backed binary heap of vertex adapters, with index 0 holding the adapter compareTo ranks
 * highest; a map from each adapter to its index, kept in step by set, lets decKey find an adapter
 * without searching.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Priority queue of vertex adapters, the nearest adapter on top.
 */
class BinaryHeap {
	private ArrayList<VertexAdapter> heap = new ArrayList<VertexAdapter>();
	private HashMap<VertexAdapter, Integer> positions = new HashMap<VertexAdapter, Integer>();

	public void add(VertexAdapter adapter) {
		heap.add(adapter);
		positions.put(adapter, heap.size() - 1);
		siftUp(heap.size() - 1);
	}

	public int getSize() {
		return heap.size();
	}

	/**
	 * Removes and returns the adapter with the smallest distance.
	 */
	public VertexAdapter min() {
		// Throws IndexOutOfBoundsException on an empty heap, so callers check getSize first.
		VertexAdapter top = heap.get(0);
		VertexAdapter last = heap.remove(heap.size() - 1);
		positions.remove(top);
		// Skipped when the heap held only top, so top is not put back.
		if (!heap.isEmpty()) {
			set(0, last);
			siftDown(0);
		}
		return top;
	}

	/**
	 * Restores the order after the distance of the adapter was lowered.
	 */
	public void decKey(VertexAdapter adapter) {
		// The adapter must be in the heap, or the null index fails on unboxing.
		siftUp(positions.get(adapter));
	}

	private void siftUp(int i) {
		// The parent of i is (i - 1) / 2; for i = 5 that is 2.
		while (i > 0 && heap.get(i).compareTo(heap.get((i - 1) / 2)) > 0) {
			swap(i, (i - 1) / 2);
			i = (i - 1) / 2;
		}
	}

	private void siftDown(int i) {
		while (true) {
			int top = i;
			for (int child = 2 * i + 1; child <= 2 * i + 2 && child < heap.size(); child++) {
				if (heap.get(child).compareTo(heap.get(top)) > 0) {
					top = child;
				}
			}
			if (top == i) {
				return;
			}
			swap(i, top);
			i = top;
		}
	}

	private void swap(int i, int j) {
		VertexAdapter adapter = heap.get(i);
		set(i, heap.get(j));
		set(j, adapter);
	}

	private void set(int i, VertexAdapter adapter) {
		heap.set(i, adapter);
		positions.put(adapter, i);
	}
}
