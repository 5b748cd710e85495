package app.core

/**
 * The profile's "my data" screen, opened from MainActivity.openMyData under the
 * "user_data_fragment" tag; the activity forwards the cadastral update result (3165) to it.
 */
class UserDataFragment : BaseFragment50() {

    companion object {
        fun newInstance(): UserDataFragment = UserDataFragment()
    }
}
