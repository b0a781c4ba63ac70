package com.privora.acessobio_android.onboarding.types;

/**
 * The document a document capture is for.
 */
public enum DocumentType {
    CNH(1),
    CNH_FRENTE(2),
    CNH_VERSO(3),
    RG_FRENTE(4),
    RG_VERSO(5),
    CPF(6),
    NONE(0);

    private final int id;

    DocumentType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
