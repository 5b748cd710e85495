/*
 * Applies an AccountData update with a tag as a Runnable: run makes the owner's manager ready,
 * then passes the stored request and tag to the manager's update.
 */
package app.core;

public final class AccountUpdateTask implements Runnable {
    public final AccountService2 owner;
    public final AccountData request;
    public final String tag;

    public AccountUpdateTask(final AccountService2 accountService2, final AccountData accountData, final String tag) {
        this.owner = accountService2;
        this.request = accountData;
        this.tag = tag;
    }

    @Override
    public final void run() {
        AccountService2.getManager(this.owner).ensureReady();
        AccountService2.getManager(this.owner).update(this.request, this.tag);
    }
}
