/*
 * Runs an account query as a Callable: call first makes the owner's manager ready, then returns
 * the result of the manager's database query for the stored name, value and category.
 */
package app.core;

import java.util.concurrent.Callable;

public final class AccountQueryCallable implements Callable {
    public final AccountService2 owner;
    public final String name;
    public final String value;
    public final String category;

    public AccountQueryCallable(final AccountService2 accountService2, final String name, final String value, final String category) {
        this.owner = accountService2;
        this.name = name;
        this.value = value;
        this.category = category;
    }

    @Override
    public final Object call() {
        // Readiness is ensured before the database is touched.
        AccountService2.getManager(this.owner).ensureReady();
        return AccountService2.getManager(this.owner).getDatabase().query(this.name, this.value, this.category);
    }
}
