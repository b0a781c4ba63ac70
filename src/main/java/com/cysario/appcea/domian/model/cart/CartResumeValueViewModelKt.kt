package com.cysario.appcea.domian.model.cart
