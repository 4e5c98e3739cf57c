/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package com.calvotix.vip.ui.viewmodel

import com.calvotix.vip.base.BaseViewModel

class LoginViewModel:BaseViewModel(){
}
