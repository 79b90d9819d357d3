/*
 * Wraps a search input together with a clear icon, both inflated from a layout. Tapping the icon
 * empties the field. Once addTextChangeListener is called, each change shows the icon when there
 * is text and hides it when the field is empty, then forwards the new text and the change start
 * index to the caller. Keyboard search actions go through the companion's rule, which decides when
 * a search fires.
 */
package com.kakao.parking.staff.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import app.input.hide
import app.input.setThrottledClick
import app.input.show
import app.ui2.InflatedLinearLayout
import app.ui2.SearchEditorActionListener
import com.kakao.parking.staff.R

class SearchLayout(context: Context, attrs: AttributeSet) :
    InflatedLinearLayout(context, attrs, R.layout.widget_search) {

    val clearIcon: ImageView = findViewById(R.id.iv_clear)
    val searchEditText: EditText = findViewById(R.id.et_search)
    /**
     * Read from the field on each access.
     */
    val searchText: Editable? get() = searchEditText.text


    init {
        // Skips wiring the click in the layout editor preview.
        if (!isInEditMode) {
            clearIcon.setThrottledClick {
                searchEditText.setText(null)
            }
        }
    }

    fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEditText.applicationWindowToken, 0)
    }

    /**
     * Search handling goes through SearchEditorActionListener, which receives this layout and the
     * callback.
     */
    fun setOnSearchListener(actionSearch: (String) -> Unit) {
        searchEditText.setOnEditorActionListener(SearchEditorActionListener(this, actionSearch))
    }

    fun addTextChangeListener(onTextChange: (String, Int) -> Unit) {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    clearIcon.hide()
                } else {
                    clearIcon.show()
                }
                onTextChange(s.toString(), start)
            }

        })
    }

    companion object {
        /**
         * Decides whether a keyboard action is consumed. For search, non-empty text runs
         * actionSearch and returns true, while empty text returns false and nothing is searched.
         * Any other action returns true.
         */
        @JvmStatic
        fun onEditorAction(
            searchLayout: SearchLayout,
            actionSearch: (String) -> Unit,
            actionId: Int
        ): Boolean {
            return when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {

                    if (searchLayout.searchEditText.text.toString().isNotEmpty()) {
                        actionSearch.invoke(searchLayout.searchEditText.text.toString())
                        true
                    } else {
                        false
                    }
                }
                else -> true
            }
        }

    }

    fun clearText() {
        searchEditText.setText("")
    }
}
