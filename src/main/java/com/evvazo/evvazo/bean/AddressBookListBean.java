/*
 * Holds one page of rows for getMyFollowList, getFollowMeList and getMyFriendsList, which all
 * return this type, so one row layout can serve the three lists; rows are plain holders with no
 * validation.
 */
package com.evvazo.evvazo.bean;

import com.zl.frame.http.api.sub.BaseBean;

import java.util.List;

/**
 * 关注/粉丝/好友列表：每行是一条关注关系 userId -> userFollowedId，
 * nickName/photoUrl 是对方的，meFollow 表示我是否关注对方
 */
public class AddressBookListBean extends BaseBean {

    /**
     * Null until set, so a missing list and an empty page are different cases for the caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int userId;
        private int userFollowedId;
        private String photoUrl;
        private String nickName;
        /**
         * A boolean here, unlike the int 1/0 meFollow on article items; setMeFollow lets a row be
         * updated in place after a follow or unFollow call.
         */
        private boolean meFollow;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserFollowedId() {
            return userFollowedId;
        }

        public void setUserFollowedId(int userFollowedId) {
            this.userFollowedId = userFollowedId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isMeFollow() {
            return meFollow;
        }

        public void setMeFollow(boolean meFollow) {
            this.meFollow = meFollow;
        }
    }
}
