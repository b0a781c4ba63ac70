package com.cysario.appcea.util.trustVox.model

/**
 * The user who wrote a review item (Items.user). No caller reads its fields, so Gson fills none.
 */
class User
