/*
 * Observer that, on each change, passes the value to NullCheck.check and then calls the target
 * fragment's forwardCommand with null rather than the value.
 */
package app.core;

public final class ResultConsumer implements ValueObserver {
    public final EasyCarProgramSetupConclusionFragment target;

    public ResultConsumer(final EasyCarProgramSetupConclusionFragment easyCarProgramSetupConclusionFragment) {
        this.target = easyCarProgramSetupConclusionFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        NullCheck.check(o);
        EasyCarProgramSetupConclusionFragment.forwardCommand(this.target, null);
    }
}
