/*
 * Stand-in for the exocr engine's ID-card result (exocr.exocrengine, not served): the fields and crops the
 * app reads. The stand-in engine never produces one.
 */
package exocr.exocrengine;

import android.graphics.Bitmap;

public class EXIDCardResult {
    public String name;
    public String sex;
    public String nation;
    public String cardnum;
    public String address;
    public String office;
    public String validdate;
    public Bitmap stdCardIm;
    public Bitmap idNumBitmap;
    public Bitmap nameBitmap;

    public Bitmap GetPaddingIDNumBitmap() {
        return idNumBitmap;
    }

    public Bitmap GetPaddingNameBitmap() {
        return nameBitmap;
    }
}
