/*
 * Declares an RxJava contract: fetch a Dashboard as a Single, and delete by id as a Completable.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DataRepository {
    Single<Dashboard> fetchData(final String id);
    Completable deleteData(String id);
}
