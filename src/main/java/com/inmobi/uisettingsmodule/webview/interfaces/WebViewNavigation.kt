/*
 * Navigation contract for web-view screens, adding nothing beyond INavigation.
 */
package com.inmobi.uisettingsmodule.webview.interfaces

import com.inmobi.uisettingsmodule.settings.home.interfaces.INavigation

interface WebViewNavigation : INavigation
