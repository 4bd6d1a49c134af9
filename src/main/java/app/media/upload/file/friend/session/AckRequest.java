package app.media.upload.file.friend.session;

import java.io.Serializable;

import app.media.upload.file.friend.service.Call;

/**
 * A friend: the account, its alias and the relation to it.
 */
public class AckRequest implements Serializable {
    private final String account;
    private String alias;
    private Call relation = Call.NOT_FRIEND;

    public AckRequest(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Call getRelation() {
        return relation;
    }

    public void setRelation(Call relation) {
        this.relation = relation;
    }
}
