/*
 * Defines a view model with no members beyond those of BaseViewModel.
 */
package com.melritix.ketang.ui.column.viewmodel

import com.melritix.common.ui.viewmodel.BaseViewModel

class VideoDetailViewModel : BaseViewModel() {


}
