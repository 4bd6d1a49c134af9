/*
 * Friend-relationship operations under one annotated service interface. The query methods (pending
 * accounts, account and friend lists, block, friend and allow checks, a single acknowledgement
 * request) return their values directly. Every operation that changes state or fetches per-account
 * lists returns a Call wrapping its result.
 */
package app.media.upload.file.friend;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import java.util.List;
import java.util.Map;

import app.media.upload.file.Call;
import app.media.upload.file.friend.option.Option;
import app.media.upload.file.friend.session.AckRequest;
import app.media.upload.file.friend.session.FriendRequest;

@NIMService("好友关系服务")
public interface FriendService {

    List<String> getPendingAccounts();

    List<AckRequest> getAllAckRequests();

    List<String> getAccountList();

    List<String> getFriendAccounts();

    boolean isBlocked(String account);

    boolean isFriend(String account);
    
    boolean isAllowed(String account);

    AckRequest getAckRequest(String account);
    
    Call<Void> setBlacklisted(String account,
                              boolean isAdd);

    Call<Void> addFriend(FriendRequest type);

    Call<Void> deleteFriend(String account);

    /**
     * Unlike getFriendAccounts, this goes through a Call and takes an account argument.
     */
    Call<List<String>> getFriends(String account);

    Call<List<AckRequest>> getAckRequests(String account);

    Call<Void> deleteRequest(String account);
    Call<Void> setMuted(String account,
                        boolean needNotify);

    Call<Void> setAllowAdd(String account,
                           boolean needVerify);

    /**
     * Values are typed as Object, so the compiler does not check that each value matches its
     * Option key.
     */
    Call<Void> setOptions(String account,
                          Map<Option, Object> options);

    Call<Void> unblock(String account);
}
