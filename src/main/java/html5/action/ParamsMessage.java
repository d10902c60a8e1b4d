package html5.action;

/**
 * The values a bridge call hands to the page's handler: the call's parameter (JSON or plain text),
 * the name of the JS function to call back and an extra value of the call's own.
 */
public class ParamsMessage {
    private String params;
    private String callback;
    private Object extraObj;

    public ParamsMessage(String params) {
        this(params, null);
    }

    public ParamsMessage(String params, String callback) {
        this.params = params;
        this.callback = callback;
    }

    public String getParams() {
        return params;
    }

    public String getCallback() {
        return callback;
    }

    public Object getExtraObj() {
        return extraObj;
    }

    public void setExtraObj(Object extraObj) {
        this.extraObj = extraObj;
    }
}
