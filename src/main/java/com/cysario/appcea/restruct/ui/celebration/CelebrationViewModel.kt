/*
 * Adds nothing to BaseViewModel; it only backs the celebration screen.
 */
package com.cysario.appcea.restruct.ui.celebration

import com.cysario.appcea.restruct.ui.base.BaseViewModel

class CelebrationViewModel : BaseViewModel()
