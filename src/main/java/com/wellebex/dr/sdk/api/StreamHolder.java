/*
 * Wraps a Stream and forwards camera, audio, dual-stream and beautify calls to it. addView also
 * points the render view back at this holder through its rtcStream field, so the view knows which
 * stream it shows. The stream is set once in the constructor; a null argument makes every
 * forwarding call throw NullPointerException.
 */
package com.wellebex.dr.sdk.api;

import com.wellebex.dr.sdk.player.YuninRenderView;
import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Stream;

public class StreamHolder {
    private Stream stream = null;

    public StreamHolder(Stream stream){
        this.stream = stream;
    }

    public void removeAllViews(){
        this.stream.removeAllRenderView();
    }
    /**
     * The view is attached to the stream before the back-reference is set.
     */
    public void addView(YuninRenderView view){
        this.stream.addRenderView(view);
        view.rtcStream=this;
    }

    public void switchCamera(){
        this.stream.switchCamera();
    }
    public void unmuteAudio(FinishCallback finishCallback){
        this.stream.unmuteAudio(finishCallback);
    }

    public void muteAudio(FinishCallback finishCallback){
        this.stream.muteAudio(finishCallback);
    }
    public Stream getStream() {
        return stream;
    }

    public void switchDualStream(int level, FinishCallback finishCallback){
        this.stream.switchDualStream(level,finishCallback);
    }

    public String getStreamId(){
        return this.stream.streamId;
    }

    public void setBeautify(boolean isOpen){
        this.stream.setEnableBeautify(isOpen);
    }

    public void setBeautifyLevel(int level){
        this.stream.setBeautifyLevel(level);
    }
}
