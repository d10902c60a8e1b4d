/*
 * Turns an NV21 camera frame into opaque ARGB pixels. It reads the Y plane, which holds
 * width*height bytes, and then the interleaved V/U pairs that follow it. One V/U pair is shared by
 * a 2x2 block of four pixels. nv21ToArgb walks those blocks, and yuvToRgbPixel maps one Y with the
 * shared chroma to a packed int.
 */
package yuv;

/**
 * yuv格式图片与 bitmap转换
 */
public class YuvConverter {

	/**
	 * Needs an even width and height, and a yuv420sp of at least width*height*3/2 bytes. The
	 * result has one int per pixel in row-major order.
	 */
	public static int[] nv21ToArgb(byte[] yuv420sp, int width, int height) {
        final int frameSize = width * height;
        int[] outargb = new int[frameSize];
        int index = 0;
        int uvOffset = 0;

        // each step converts a 2x2 block of pixels sharing one V/U pair
        while (index < frameSize) {
            int Y1 = (yuv420sp[index] & 0xff);
            int Y2 = (yuv420sp[index + 1] & 0xff);
            int Y3 = (yuv420sp[index + width] & 0xff);
            int Y4 = (yuv420sp[index + width + 1] & 0xff);

            // V comes before U in each pair and is shifted from 0..255 to -128..127. uvOffset
            // advances by 2 per block, so it moves by width per row pair.
            int V = ((yuv420sp[frameSize + uvOffset] & 0xff)) - 128;
            int U = ((yuv420sp[frameSize + uvOffset + 1] & 0xff)) - 128;

            outargb[index] = yuvToRgbPixel(Y1, V, U);
            outargb[index + 1] = yuvToRgbPixel(Y2, V, U);
            outargb[index + width] = yuvToRgbPixel(Y3, V, U);
            outargb[index + width + 1] = yuvToRgbPixel(Y4, V, U);

            // at the end of a row pair, skip the second row already converted
            if (index != 0 && (index + 2) % width == 0) {
                // With width 4, index 2 gives (2+2)%4==0, so index becomes 2+4+2=8, the start of
                // row 2.
                index += width;
            }
            index += 2;
            uvOffset += 2;
        }
        return outargb;
    }

	/**
	 * Clamps each channel to 0..255 and packs alpha 0xFF in the top byte. For example, Y=100,
	 * V=10, U=-20 gives R=114, G=100-(int)0.26=100, B=64, which is 0xFF726440.
	 */
	private static int yuvToRgbPixel(int Y, int V, int U) {
		int alpha = 0xFF;
		float facVr = 1.402f;
		float facVg = 0.714f;
		float facUg = 0.344f;
		float facUb = 1.772f;
		int R = (int) (Y + facVr * V);
		int G = Y - (int) (facUg * U + facVg * V);
		int B = (int) (Y + facUb * U);
		R = (R > 255) ? 255 : ((R < 0) ? 0 : R);
		G = (G > 255) ? 255 : ((G < 0) ? 0 : G);
		B = (B > 255) ? 255 : ((B < 0) ? 0 : B);
		int pixel = ((alpha << 24) | (R << 16) | (G << 8) | B);
		return pixel;
	}
}
