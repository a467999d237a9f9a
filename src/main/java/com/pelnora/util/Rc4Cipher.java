/*
 * Implements the RC4 stream cipher. The constructor runs the key schedule into a 256-byte state,
 * and crypt advances that state to XOR a keystream over the input. The state and both indices
 * persist between calls, so successive calls on one instance continue a single stream. Encrypting
 * and then decrypting the same data therefore needs two instances built from the same key.
 */
package com.pelnora.util;

public class Rc4Cipher {
  private int streamIndex, keyIndex;
  private final byte[] sBox;

  public Rc4Cipher(String key) {
    // getBytes() uses the platform default charset, so the bytes of a non-ASCII key depend on that
    // setting.
    this(key.getBytes());
  }

  public Rc4Cipher(byte[] key) {
    sBox = new byte[256];
    for (int i = 0; i < 256; i++) {
      sBox[i] = (byte) i;
    }
    // In the key schedule, each swap index j mixes the current state byte with the key byte,
    // cycling through the key every key.length bytes. An empty key makes i % key.length throw
    // ArithmeticException.
    for(int i = 0, j = 0; i < 256; i++) {
      j = (j + (sBox[i] & 0xFF)  +  (key[(i % key.length)] & 0xFF))
            & 0xFF;
      byte temp = sBox[i];
      sBox[i] = sBox[j];
      sBox[j] = temp;
    }

    System.out.println(sBox);
  }

  /**
   * Processes len bytes from the given offsets. Each byte of src is read before the same position
   * of dst is written, so both may be one array at one offset.
   */
  public int crypt(byte[] src, int offset, byte[] dst, int dstOffset, int len) {
    int i = streamIndex;
    int j = keyIndex;

    for(int k = 0; k < len; k++) {
      i = (i + 1) & 0xFF;
      j = (j + (sBox[i] & 0xFF)) & 0xFF;
      byte temp = sBox[i];
      sBox[i] = sBox[j];
      sBox[j] = temp;
      // The & 0xFF masks turn Java's signed bytes into indices from 0 to 255 before the keystream
      // byte is looked up.
      dst[(dstOffset + k)] = (byte)(sBox[((sBox[i] & 0xff) + (sBox[j] & 0xff)) & 0xff] ^ src[(offset + k)] & 0xff);
    }
    streamIndex = i;
    keyIndex = j;

    return 0;
  }

  public int crypt2(byte[] src, int offset, byte[] dst, int dstOffset, int len) {
    return crypt(src, offset, dst, dstOffset, len);
  }

  /**
   * Each call uses up keystream, so two calls on one instance with the same input give different
   * outputs.
   */
  public byte[] cryptCopy(byte[] src) {
    byte[] dst = new byte[src.length];
    crypt(src, 0, dst, 0, src.length);
    return dst;
  }

  /** RC4 is symmetric: decrypting is the same keystream XOR. */
  public byte[] decryptCopy(byte[] src) {
    return cryptCopy(src);
  }

  public byte[] cryptCopy2(byte[] src) {
    byte[] dst = new byte[src.length];
    crypt2(src, 0, dst, 0, src.length);
    return dst;
  }
}
