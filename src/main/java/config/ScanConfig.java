package config;

import java.io.Serializable;

/**
 * The code scanner's options, handed to CaptureActivity under the extra "zxingConfig": whether the
 * phone vibrates when a code is read.
 */
public class ScanConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean shake = true;

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
