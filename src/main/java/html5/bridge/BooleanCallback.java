package html5.bridge;

/** Answers a yes/no question asked of the page (is a global JS function defined). */
public interface BooleanCallback {
    void onResult(Boolean result);
}
