package com.privora.acessobio_android.onboarding.camera;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.privora.acessobio_android.iAcessoBioSelfie;

import io.unico.sdk.capture.onSystemClosedCameraTimeoutSession;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Classe para gerenciar a abertura da câmera.
 */
public final class CameraOpener implements UnicoCheckCameraOpener.Camera {

  /**
   * Never null-checked before the reflective call in open, unlike the owner in AcessoBio.
   */
  @NotNull
  private final LifecycleOwner lifecycleOwner;

  /**
   * Construtor inicializa a classe com o LifecycleOwner fornecido.
   *
   * @param lifecycleOwner O ciclo de vida do responsável para gerenciar a câmera
   */
  public CameraOpener(@NotNull LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  /**
   * Método que abre a câmera para capturar uma selfie, delegando para o LifecycleOwner.
   *
   * @param selfie O item selfie que contém as configurações necessárias para abrir a câmera
   */
  @Override
  public void open(@NotNull iAcessoBioSelfie selfie) {
    // Checked exceptions from the lookup or the invoked method reach the caller unchanged through
    // sneakyThrow.
    try {
      LifecycleOwner owner = lifecycleOwner;
      try {
        // The owner's method is resolved reflectively and cached by id.
        Object[] args = {selfie};
        Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;
        // The key must not collide with others in this shared cache, which the AcessoBio setters
        // use as well.
        Object method = methodCache.get(1797667878);
        if (method == null) {
          method = ((Class) onSystemClosedCameraTimeoutSession.AcessoBioListener(44
                  - TextUtils.getCapsMode("", 0, 0), 1008 - TextUtils.indexOf("", '0', 0),
                  (char) (-16777216 - Color.rgb(0, 0, 0))))
                  .getMethod("onSystemChangedTypeCameraTimeoutFaceInference", iAcessoBioSelfie.class);
          methodCache.put(1797667878, method);
        }
        ((Method) method).invoke(owner, args);
        return;
      } catch (Throwable e) {
        // Unwraps InvocationTargetException so the caller sees the target's exception. A throwable
        // with no cause is rethrown as it is.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so checked throwables pass without being declared.
    throw (T) thrown;
  }
}
