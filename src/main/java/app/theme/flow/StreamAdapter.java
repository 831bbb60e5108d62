/*
 * OutputStream that forwards writes to one of three targets chosen by variant: a FileOutputStream,
 * a bh.f_2 buffer, or a p_2 sink that writes into its o field and then calls w. The target is cast
 * on every call, so it must match the variant given to the constructor. For the sink variant a set
 * p flag makes writes throw IOException("closed") and turns flush into a no-op; close reaches the
 * target only in that variant.
 */
package app.theme.flow;


import kotlin.jvm.internal.Intrinsics;
import bh.g_2;
import bh.p_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamAdapter extends OutputStream {

  // 0: file stream, 1: buffer, otherwise: buffered sink
  public final int variant;

  public final Object target;

  /**
   * Fixes variant 0; close then leaves the file stream open.
   */
  public StreamAdapter(FileOutputStream fileOutputStream) {
    this.variant = 0;
    this.target = fileOutputStream;
  }

  /**
   * The variant must be 1 or higher here: 0 would make later writes cast the g_2 target to
   * FileOutputStream. With 1 it is used as a bh.f_2, otherwise as a p_2.
   */
  public StreamAdapter(g_2 sink, int variant) {
    this.variant = variant;
    this.target = sink;
  }

  @Override
  public final void close() {
    switch (variant) {
      case 0:
        return;
      case 1:
        return;
      default:
        ((p_2) target).close();
        return;
    }
  }

  @Override
  public final void flush() throws IOException {
    Object obj = target;
    switch (variant) {
      case 0:
        ((FileOutputStream) obj).flush();
        return;
      case 1:
        return;
      default:
        p_2 realSink = (p_2) obj;
        // When p is set, flush returns quietly instead of throwing as writes do.
        if (!realSink.p) {
          realSink.flush();
          return;
        }
        return;
    }
  }

  @Override
  public final void write(byte[] bArr) throws IOException {
    switch (variant) {
      case 0:
        Intrinsics.checkNotNullParameter(bArr, "b");
        ((FileOutputStream) target).write(bArr);
        break;
      default:
        // For the non-file variants OutputStream.write(byte[]) forwards to write(bArr, 0,
        // bArr.length), which is overridden below.
        super.write(bArr);
        break;
    }
  }

  @Override
  public final void write(int i) throws IOException {
    Object obj = target;
    switch (variant) {
      case 0:
        ((FileOutputStream) obj).write(i);
        return;
      case 1:
        ((bh.f_2) obj).C0(i);
        return;
      default:
        p_2 realSink = (p_2) obj;
        if (!realSink.p) {
          // The byte goes into the sink's o field first, then w is called after every single byte.
          realSink.o.C0((byte) i);
          realSink.w();
          return;
        }
        throw new IOException("closed");
    }
  }

  @Override
  public final String toString() {
    switch (variant) {
      case 1:
        // Variants 1 and 2 print the target followed by .outputStream(); a sink variant above 2
        // falls to Object's default text, even though writes treat it as a sink.
        return target + ".outputStream()";
      case 2:
        return target + ".outputStream()";
      default:
        return super.toString();
    }
  }

  @Override
  public final void write(byte[] bArr, int i, int i2) throws IOException {
    Object obj = target;
    switch (variant) {
      case 0:
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        ((FileOutputStream) obj).write(bArr, i, i2);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(bArr, "data");
        ((bh.f_2) obj).A0(i, bArr, i2);
        return;
      default:
        Intrinsics.checkNotNullParameter(bArr, "data");
        p_2 realSink = (p_2) obj;
        if (!realSink.p) {
          realSink.o.A0(i, bArr, i2);
          realSink.w();
          return;
        }
        throw new IOException("closed");
    }
  }
}
