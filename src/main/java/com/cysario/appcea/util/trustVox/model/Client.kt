package com.cysario.appcea.util.trustVox.model

/**
 * The client who wrote an opinion (Opinions.client). No caller reads its fields, so Gson fills
 * none.
 */
class Client
