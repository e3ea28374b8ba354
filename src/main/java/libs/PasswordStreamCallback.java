/*
 * Adds password lookup to the single-stream extract callback. Each cryptoGetTextPassword call is
 * delegated to the provider passed in, so the password is obtained on demand and any
 * SevenZipException from the provider propagates unchanged.
 */
package libs;

import com.mixplorer.libs.archive.ICryptoGetTextPassword;
import com.mixplorer.libs.archive.ISequentialOutStream;
import com.mixplorer.libs.archive.SevenZipException;

public final class PasswordStreamCallback extends ArchiveStreamCallback implements ICryptoGetTextPassword {
  public final ICryptoGetTextPassword passwordProvider;

  public PasswordStreamCallback(ISequentialOutStream stream, ICryptoGetTextPassword passwordProvider) {
    super(stream);
    this.passwordProvider = passwordProvider;
  }

  @Override
  public final String cryptoGetTextPassword() throws SevenZipException {
    return this.passwordProvider.cryptoGetTextPassword();
  }
}
