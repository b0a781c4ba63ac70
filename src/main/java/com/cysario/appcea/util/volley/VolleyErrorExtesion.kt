package com.cysario.appcea.util.volley

import com.android.volley.VolleyError

// The backend answers with HTTP 440 when the user's session has expired
val VolleyError.isSessionExpired: Boolean
    get() = networkResponse?.statusCode == 440
