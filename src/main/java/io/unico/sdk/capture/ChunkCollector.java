/*
 * Keeps five ChunkTable slots, a positional list of byte-array chunks and a payload, all under one
 * ByteOrder set at construction. Tables are filed under their own index and looked up through
 * getTable or getEntry, and equals compares all of this state by content.
 */
package io.unico.sdk.capture;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

class ChunkCollector {
  private final static byte[] ASCII_PREFIX = { 0x41, 0x53, 0x43, 0x49, 0x49, 0x00, 0x00, 0x00 };
  private final static byte[] JIS_PREFIX = { 0x4A, 0x49, 0x53, 0x00, 0x00, 0x00, 0x00, 0x00 };
  private final static byte[] UNICODE_PREFIX = { 0x55, 0x4E, 0x49, 0x43, 0x4F, 0x44, 0x45, 0x00 };

  private final ChunkTable[] tables = new ChunkTable[5];
  private ArrayList<byte[]> chunks = new ArrayList<>();
  private byte[] payload;
  private final ByteOrder byteOrder;

  public ChunkCollector(ByteOrder byteOrder) {
    this.byteOrder = byteOrder;
  }

  public void addTable(ChunkTable callback) {
    // Replaces any table that has the same index; an index outside 0–4 throws.
    this.tables[callback.getIndex()] = callback;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null) {
      return false;
    } else if (o instanceof ChunkCollector) {
      ChunkCollector that = (ChunkCollector) o;
      // ByteOrder is compared by reference; two null payloads count as equal.
      if ((that.byteOrder != byteOrder) ||
          (that.chunks.size() != this.chunks.size()) ||
          !Arrays.equals(that.payload, this.payload)) {
        return false;
      } else {
        for (int i = 0; i < this.chunks.size(); i++) {
          if (!Arrays.equals(that.chunks.get(i), this.chunks.get(i))) {
            return false;
          }
        }
        for (int i = 0; i < 5; i++) {
          final ChunkTable thisSubIfd = that.getTable(i);
          final ChunkTable thatSubIfd = this.getTable(i);
          // Slots match when both are null, or when the other collector's slot is non-null and
          // equals this one's.
          if (thisSubIfd == thatSubIfd) {
            // pass
          } else if ((thisSubIfd != null) && thisSubIfd.equals(thatSubIfd)) {
            // pass
          } else {
            return false;
          }
        }
        return true;
      }
    } else {
      return false;
    }
  }

  public void setPayload(byte[] data) {
    this.payload = data;
  }

  public ChunkEntry getEntry(short headerOffset, int length) {
    // length indexes the slot directly, without the range check that getTable applies.
    final ChunkTable subIfd = tables[length];
    if (subIfd == null) {
      return null;
    } else {
      return subIfd.getEntry(headerOffset);
    }
  }

  public void setChunk(int offset, byte[] data) {
    if (offset < this.chunks.size()) {
      this.chunks.set(offset, data);
    } else {
      // Pads with nulls so that data lands at offset: with three chunks and offset 5, indices 3
      // and 4 become null and data goes to 5.
      for (int i = this.chunks.size(); i < offset; i++) {
        this.chunks.add(null);
      }
      this.chunks.add(data);
    }
  }

  public ChunkTable getTable(int offset) {
    // Indices rejected by ChunkEntry.isValidIndex return null.
    if (ChunkEntry.isValidIndex(offset)) {
      return this.tables[offset];
    } else {
      return null;
    }
  }
}
