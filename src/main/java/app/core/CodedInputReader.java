/*
 * Abstract reader for protobuf wire data: subclasses supply the tag, scalar, string, byte and
 * limit primitives, while readMessage here skips a whole message field by field.
 */
package app.core;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public abstract class CodedInputReader {
  public int recursionDepth;
  public Object messageValue;

  public abstract boolean readBool() throws IOException;
  public abstract String readString() throws IOException;
  public abstract ByteString readBytes() throws IOException;

  public void readMessage() throws IOException {
    while (true) {
      // Tag 0 marks the end of input or of the message, so the loop returns.
      int tag = this.readTag();

      if (tag == 0) {
        return;
      }

      // recursionDepth is an instance field, so nesting reached through skipField counts against
      // one shared limit; at depth 100 this throws instead of descending further.
      if (this.recursionDepth >= 100) {
        throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
      } else {
        // Depth is raised only while this field is skipped and restored afterwards, so sibling
        // fields see the same depth.
        this.recursionDepth += 1;
        boolean result = this.skipField(tag);
        this.recursionDepth -= 1;

        // A false result from skipField ends this message without reading further tags.
        if (!result) {
          return;
        }
      }
    }
  }

  public abstract boolean skipField(int tag) throws IOException;

  public abstract int pushLimit(int limit) throws InvalidProtocolBufferException;

  public abstract void popLimit(int value) throws InvalidProtocolBufferException;

  public abstract int readEnum() throws IOException;

  public abstract long readInt64() throws IOException;

  public abstract long readUInt64() throws IOException;

  public abstract int readInt32() throws IOException;

  public abstract float readFloat() throws IOException;

  public abstract double readDouble() throws IOException;

  public abstract String readStringRequireUtf8() throws IOException;

  public abstract boolean isAtEnd() throws IOException;

  public abstract int readFixed32() throws IOException;

  public abstract long readFixed64() throws IOException;

  public abstract int readUInt32() throws IOException;

  public abstract int readSFixed32() throws IOException;

  public abstract long readSFixed64() throws IOException;

  public abstract int readSInt32() throws IOException;

  public abstract long readSInt64() throws IOException;

  public abstract void setLastTag(int tag);

  public abstract int getLastTag();

  public abstract int readTag() throws IOException;
}
