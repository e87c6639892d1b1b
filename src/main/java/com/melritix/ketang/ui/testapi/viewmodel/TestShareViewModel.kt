/*
 * Empty ViewModel; holds no state or logic for the share screen.
 */
package com.melritix.ketang.ui.testapi.viewmodel

import com.melritix.common.ui.viewmodel.BaseViewModel

class TestShareViewModel : BaseViewModel() {

}
