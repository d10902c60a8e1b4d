/*
 * Stand-in for the live-broadcast SDK's document/whiteboard interface (com.pelvador.document, not served); the
 * tree's DocumentView implements it over a web page.
 */
package com.pelvador.document;

public interface IDocument {

    enum Mode {
        DOCUMENT, WHITEBOARD
    }

    enum DrawAction {
        ADD, MODIFY, DELETE
    }

    enum DrawType {
        PATH(1), LINE(2), RECT(3), CIRCLE(4), TEXT(5);

        private final int code;

        DrawType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    void init(String cid, String opts);

    void createBoard(String data);

    void createDocument(String data, String docId);

    void setAllPageData(String cacheData);

    void setIsVod(boolean isVod);

    void vodTime(double timestamp);

    void vodData(String data);

    void vodAllCids();

    void vodAllWatchStatus();

    void setEditable(boolean editable);

    /** Old caching switch, kept for the document views that still override it. */
    @Deprecated
    void setCacheable(boolean cacheable);

    void setSize(int width, int height);

    void setMode(Mode mode);

    void setWhiteboardColor(int color);

    void setAction(DrawAction action);

    void setDrawType(DrawType type);

    void setDrawOption(String color, int size);

    void clear();

    void doodle(String data);

    void setDoc(String url, String docId);

    void preSlide();

    void nextSlide();

    void gotoSlide(int pageIndex);

    void preStep();

    void nextStep();

    void gotoStep(int stepIndex);

    void uploadImage(String image);

    void destroy();
}
