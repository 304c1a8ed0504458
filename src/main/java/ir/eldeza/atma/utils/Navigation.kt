/*
 * Keeps one app-wide container id and a list of added fragment tags, and uses them to show, find
 * and clear fragments in that container. showFragment hides or removes the current fragment, adds
 * the new one and records its tag, newest last. Both clearing methods read that list in this
 * order. Each overload that takes an activity passes on its supportFragmentManager.
 */
package ir.eldeza.atma.utils

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ir.eldeza.atma.R

object Navigation {
    /**
     * Defaults to NO_ID and must be set before any showFragment call, or that call throws.
     */
    var fragmentContainerId: Int = Constants.NO_ID
    /**
     * Holds tags in the order they were added, so the last one is the newest. Removing by tag
     * drops only the first matching entry.
     */
    private val addedFragmentsTags = arrayListOf<String>()

    fun showFragment(
        fragmentManager: FragmentManager,
        fragmentToShow: TaggedFragment,
        fragmentContainerViewId: Int = fragmentContainerId,
        addToBackTrace: Boolean = true,
        removeCurrentFragment: Boolean = false,
        enterAnimationId: Int = R.anim.fade_in,
        exitAnimationId: Int = R.anim.fade_out,
        popEnterAnimationId: Int = R.anim.fade_in,
        popExitAnimationId: Int = R.anim.fade_out
    ) {
        // The global id must be set even when a container id is passed in.
        if (fragmentContainerViewId == Constants.NO_ID || fragmentContainerId == Constants.NO_ID) throw IllegalStateException("Fragment container view id not set.")
        val transaction = fragmentManager.beginTransaction()
        // The enter and exit slots are 0, so only back-stack pops get these animations.
        transaction.setCustomAnimations(
            0,
            0,
            popEnterAnimationId,
            popExitAnimationId
        )
        val currentFragment = getCurrentFragment(fragmentManager, fragmentContainerViewId)
        if (currentFragment != null) {
            try {
                // Any exception from hiding the keyboard is ignored, so the transaction still goes
                // ahead.
                currentFragment.hideKeyboard()
            } catch (_: Exception) {
            }
            // Smart-casts the current fragment for its tag. A current fragment that isn't a
            // TaggedFragment throws here.
            currentFragment as TaggedFragment
            // A removed fragment's tag leaves the list. A hidden fragment stays added and keeps
            // its tag, so the clearing methods can still find it.
            if (removeCurrentFragment) {
                transaction.remove(currentFragment)
                addedFragmentsTags.remove(currentFragment.fragmentTag)
            } else transaction.hide(currentFragment)
        }
        transaction.add(fragmentContainerViewId, fragmentToShow, fragmentToShow.fragmentTag)
        addedFragmentsTags.add(fragmentToShow.fragmentTag)
        // The entry is named by backTraceTag, which removeAllFragmentsInBackTrace compares with
        // the top entry's name.
        if (addToBackTrace) transaction.addToBackStack(fragmentToShow.backTraceTag)
        // commit only schedules the transaction, so the new fragment isn't attached on return.
        transaction.commit()
    }

    fun showFragment(
        activity: FragmentActivity,
        fragmentToShow: TaggedFragment,
        fragmentContainerViewId: Int = fragmentContainerId,
        addToBackTrace: Boolean = true,
        removeCurrentFragment: Boolean = false,
        enterAnimationId: Int = R.anim.fade_in,
        exitAnimationId: Int = R.anim.fade_out,
        popEnterAnimationId: Int = R.anim.fade_in,
        popExitAnimationId: Int = R.anim.fade_out
    ) {

        showFragment(
            activity.supportFragmentManager,
            fragmentToShow,
            fragmentContainerViewId,
            addToBackTrace,
            removeCurrentFragment,
            enterAnimationId,
            exitAnimationId,
            popEnterAnimationId,
            popExitAnimationId
        )
    }

    /**
     * Removes every tracked fragment, the current one included, at once, then pops every
     * back-stack entry and forgets all tags.
     */
    fun removeAllFragmentsExcludeCurrentFragment(
        fragmentManager: FragmentManager
    ) {
        val transaction = fragmentManager.beginTransaction()
        addedFragmentsTags.forEach {
            val f = fragmentManager.findFragmentByTag(it)
            f?.let { f1 -> transaction.remove(f1) }
        }
        transaction.commitNow()
        // The range is fixed before the loop starts, so 3 entries give exactly 3 pops.
        for (i in 0..<fragmentManager.backStackEntryCount) fragmentManager.popBackStackImmediate()
        addedFragmentsTags.clear()
    }

    fun removeAllFragmentsExcludeCurrentFragment(activity: FragmentActivity) =
        removeAllFragmentsExcludeCurrentFragment(activity.supportFragmentManager)

    fun removeAllFragmentsInBackTrace(
        fragmentManager: FragmentManager,
        fragmentTagToKeep: String? = null
    ) {
        // Tags are taken newest first, stopping at the kept tag, which stays along with older
        // ones. With a null or absent tag, every listed fragment goes. A fragment's back-stack
        // entry is popped only when it is the top one; a fragment shown without an entry is
        // removed, and the tag of one already gone (popped by back) is only dropped.
        for (fragmentTag in addedFragmentsTags.reversed()) {
            if (fragmentTag == fragmentTagToKeep) return
            val fragment = fragmentManager.findFragmentByTag(fragmentTag) as? TaggedFragment
            val entries = fragmentManager.backStackEntryCount
            // For example, if the top entry is "B" and this fragment's backTraceTag is "B", one
            // pop removes it. Otherwise it is removed directly.
            if (fragment != null && entries > 0 && fragmentManager.getBackStackEntryAt(entries - 1).name == fragment.backTraceTag)
                fragmentManager.popBackStackImmediate()
            else fragment?.let { fragmentManager.beginTransaction().remove(it).commitNow() }
            // The loop runs over a reversed copy, so dropping the live list's last element drops
            // the tag just handled.
            addedFragmentsTags.removeLast()
        }
    }

    fun removeAllFragmentsInBackTrace(
        activity: FragmentActivity,
        fragmentTagToKeep: String? = null
    ) = removeAllFragmentsInBackTrace(activity.supportFragmentManager, fragmentTagToKeep)


    fun getCurrentFragment(
        fragmentManager: FragmentManager,
        fragmentContainerViewId: Int = fragmentContainerId
    ): Fragment? = fragmentManager.findFragmentById(fragmentContainerViewId)

    fun getCurrentFragment(
        activity: FragmentActivity,
        fragmentContainerViewId: Int = fragmentContainerId
    ): Fragment? = getCurrentFragment(
        activity.supportFragmentManager,
        fragmentContainerViewId
    )


    fun showTitleOfFragmentInActivityToolbar(
        activity: FragmentActivity,
        toolbarTextViewId: Int,
        title: String
    ) {
        // The id must resolve to a TextView in the activity's current layout.
        activity.findViewById<TextView>(toolbarTextViewId).text = title
    }

    fun showTitleOfFragmentInActivityToolbar(
        activity: FragmentActivity,
        toolbarTextViewId: Int,
        title: Int
    ) {
        // Resolves the string resource id before showing it.
        showTitleOfFragmentInActivityToolbar(
            activity,
            toolbarTextViewId,
            activity.getString(title)
        )
    }

    fun showTitleOfFragmentInActivityToolbar(
        activity: FragmentActivity,
        toolbarTextViewId: Int,
        fragment: TaggedFragment
    ) {
        showTitleOfFragmentInActivityToolbar(
            activity,
            toolbarTextViewId,
            fragment.title
        )
    }

}
