/*
 * Turns SearchView transitions into history refreshes on the search fragment, with the index
 * choosing when: 0 refreshes only as the view starts hiding, 1 on every state change, and any
 * other index does nothing.
 */
package com.ixriro.iflydown.ui.homeson

import androidx.fragment.app.Fragment

import com.ixriro.iflydown.ui.search.SearchView

class HomeFragmentSonTransitionListener: SearchView.TransitionListener{




    private val index: Int
    private val fragmentSonSearch:HomeFragmentSonSearch

    /**
     * The fragment must be a HomeFragmentSonSearch, or the cast throws ClassCastException.
     */
    constructor (fragment: Fragment,index: Int  ) {
        this.index=index
        this.fragmentSonSearch=fragment as HomeFragmentSonSearch
    }


    override fun onStateChanged(
        searchView: SearchView,
        previousState: SearchView.TransitionState,
        newState: SearchView.TransitionState
    ) {
        when(index){
            0 -> {
               if (newState==SearchView.TransitionState.HIDING){
                   fragmentSonSearch.updateSearchViewItems(searchView.editText.text)
               }
            }
             1 -> {
                 fragmentSonSearch.updateSearchViewItems(searchView.editText.text)
             }
            else -> {

            }
        }
    }
}
