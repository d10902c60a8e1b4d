/*
 * Singleton that picks one global popup message. It asks MessageCenter for the message list, sorts
 * it newest first by creation date, and posts the first entry marked for global display whose
 * create date passes DateUtils.isPassed. An empty list falls back to the cached messages parsed by
 * the main repository. The result goes to a lazily created LiveData, and the given FlowNode then
 * executes whether or not a message was found.
 */
package com.evlavo.fund.main;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.c.FlowNode;
import com.evlavo.fund.user.entity.NewMsgBean;
import com.evlavo.fund.user.entity.NewMsgResponseBean;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.lib.utils.DateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * <p>
 *     全局推送弹窗 总控制类
 * </p>
 */
public class NewMsgManager {

    /**
     * Created eagerly; the private constructor keeps other instances from being made.
     */
    private static NewMsgManager instance = new NewMsgManager();

    public static NewMsgManager getInstance() {
        return instance;
    }
    private MutableLiveData<NewMsgResponseBean> liveData;

    private NewMsgManager() {

    }

    public void loadMessages(FlowNode flowNode) {
        fetchNewMsg(flowNode);
    }

    private void fetchNewMsg(FlowNode flowNode) {
        MessageCenter messageCenter = new MessageCenter();
        // Everything below runs inside the request callback, so the post and flowNode.execute
        // happen only when that callback is invoked.
        messageCenter.requestMessages(true, false, (type, date, list) -> {
            NewMsgResponseBean responseBeanfinal =null;

            if(!CollectionUtils.isEmpty(list)){
                //筛选出需要展示的推送
                Collections.sort(list, new Comparator<NewMsgBean>() {
                    @Override
                    public int compare(NewMsgBean o1, NewMsgBean o2) {
                        return compareByCreateDate(o1,o2);
                    }

                    //按创建时间降序
                    public int compareByCreateDate(NewMsgBean o1, NewMsgBean o2) {
                        String str1 = createDateOf(o1);
                        String str2 = createDateOf(o2);
                        if (str1 == null || str2 == null) {
                            // Entries with no response or no date sort after dated ones. Dated
                            // ones compare as strings in reverse, which follows time order for
                            // equal-width strings in the yyyy-MM-dd HH:mm:ss layout.
                            return str1 == null ? (str2 == null ? 0 : 1) : -1;
                        }
                        return str2.compareTo(str1);
                    }

                    private String createDateOf(NewMsgBean bean) {
                        if (bean == null || bean.getMsgResponse() == null) {
                            return null;
                        }
                        return bean.getMsgResponse().getCreateDate();
                    }
                });
                // After the sort, the first match is the newest qualifying message. An exception
                // thrown before a match is printed and leaves the result null.
                try {
                    Iterator<NewMsgBean> iterator = list.iterator();
                    while(iterator.hasNext()){
                        NewMsgBean data = iterator.next();
                        NewMsgResponseBean messageResponseBean = data.getMsgResponse();
                        if (messageResponseBean != null){
                            if(messageResponseBean.isGlobalDisplay()
                                    && DateUtils.isPassed(messageResponseBean.getCreateDate(),"yyyy-MM-dd HH:mm:ss")){
                                responseBeanfinal =data.getMsgResponse();
                                break;
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                // A null or empty list is replaced by the stored cache, parsed by the main
                // repository.
                responseBeanfinal= RepositoryProvider.getMainRepository().parseCache(MessageCenter.getMessageCache());
            }

            // A null result posts nothing, so observers keep whatever value they had.
            if(responseBeanfinal != null) {
                getLiveData().postValue(responseBeanfinal);
            }

            //通知流程进行下一步
            if(flowNode !=null) {
                flowNode.execute();
            }
        });
    }

    /**
     * The LiveData is created on first use and then reused, so all callers share it.
     */
    public MutableLiveData<NewMsgResponseBean> getLiveData() {
        if(liveData == null){
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
}
