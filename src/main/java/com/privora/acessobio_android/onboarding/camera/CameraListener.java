package com.privora.acessobio_android.onboarding.camera;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface que define os métodos de callback para os eventos da câmera.
 */
public interface CameraListener {

  /**
   * Método chamado quando a câmera está pronta para abrir.
   *
   * @param camera O objeto da câmera a ser usado
   */
  void onCameraReady(@NotNull UnicoCheckCameraOpener.Camera camera);

  /**
   * Método chamado quando ocorre um erro com a câmera.
   *
   * @param errorCode Código do erro retornado
   */
  void onCameraFailed(@Nullable String errorCode);
}
