/*
 * Tracks image requests and starts, pauses, resumes or cancels them as a group. requests holds
 * every added request weakly, while pendingRequests holds strong references to those waiting for
 * resume. isPaused decides whether addRequest and restartRequests begin a request or queue it.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class ImageRequestTracker {
    public final Set<ImageRequest> requests = Collections.newSetFromMap(new WeakHashMap<ImageRequest, Boolean>());
    public final List<ImageRequest> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    /**
     * Removes the request from both collections. The pending list's remove is evaluated first so
     * it always runs, and clear and the optional recycle happen only if either collection held the
     * request. A null request counts as removed.
     */
    public final boolean removeRequest(ImageRequest request, boolean isAllowClear) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = this.requests.remove(request);
        isOwnedByUs = this.pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
            if (isAllowClear) {
                request.recycle();
            }
        }
        return isOwnedByUs;
    }

    public void clearRequests() {
        // Loops over the result of CollectionUtils.snapshot rather than the live set, because
        // removeRequest removes from requests during the loop.
        for (ImageRequest request : (List<ImageRequest>) CollectionUtils.snapshot(this.requests)) {
            this.removeRequest(request, false);
        }

        this.pendingRequests.clear();
    }

    public void pauseRequests() {
        this.isPaused = true;

        // Only running requests are paused and queued; requests not yet running stay in requests
        // alone.
        for (ImageRequest request : (List<ImageRequest>) CollectionUtils.snapshot(this.requests)) {
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (ImageRequest request : (List<ImageRequest>) CollectionUtils.snapshot(this.requests)) {
            if (!request.isComplete() && !request.isCancelled()) {
                // Every unfinished request is paused first, then begun again unless the tracker is
                // paused.
                request.pause();
                if (!this.isPaused) {
                    request.begin();
                } else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    public void resumeRequests() {
        this.isPaused = false;

        for (ImageRequest request : (List<ImageRequest>) CollectionUtils.snapshot(this.requests)) {
            if (!request.isComplete() && !request.isCancelled() && !request.isRunning()) {
                request.begin();
            }
        }

        this.pendingRequests.clear();
    }

    public void addRequest(ImageRequest request) {
        this.requests.add(request);
        if (!this.isPaused) {
            request.begin();
        } else {
            this.pendingRequests.add(request);
        }
    }

    public boolean cancelRequest(ImageRequest request) {
        return removeRequest(request, true);
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
