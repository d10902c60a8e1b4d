/*
 * Stand-in for the vss2 room info (pelvador.com.vss2.data, not in the tree, not served): the fields the watch
 * classes read.
 */
package pelvador.com.vss2.data;

public class ResponseRoomInfo {
    private int status;
    private String channel_id;
    private String room_id;
    private String paas_access_token;
    private String record_id;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getChannel_id() { return channel_id; }
    public void setChannel_id(String channelId) { this.channel_id = channelId; }
    public String getRoom_id() { return room_id; }
    public void setRoom_id(String roomId) { this.room_id = roomId; }
    public String getPaas_access_token() { return paas_access_token; }
    public void setPaas_access_token(String token) { this.paas_access_token = token; }
    public String getRecord_id() { return record_id; }
    public void setRecord_id(String recordId) { this.record_id = recordId; }
}
