#!/usr/bin/env python3
"""Makes the stand-in server's TLS files in target/standin (generate-test-resources).

server.p12: a self-signed certificate for every host in stubs/server/hosts, made anew on each machine and when the
hosts change;
truststore.p12: that certificate alone, which the tests' JVM trusts (-Djavax.net.ssl.trustStore).
"""
import os, subprocess

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "target", "standin")
PASSWORD = "standin"


def keytool(*args):
    subprocess.run(["keytool", *args, "-storepass", PASSWORD, "-storetype", "PKCS12"], check=True, capture_output=True)


if __name__ == "__main__":
    server, trust = os.path.join(OUT, "server.p12"), os.path.join(OUT, "truststore.p12")
    hosts_file = os.path.join(ROOT, "stubs", "server", "hosts")
    hosts = [h for line in open(hosts_file) for h in line.split()[1:]]
    if not os.path.exists(trust) or os.path.getmtime(hosts_file) > os.path.getmtime(trust):
        os.makedirs(OUT, exist_ok=True)
        for old in (server, trust):
            if os.path.exists(old):
                os.remove(old)
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=standin", "-ext", "SAN=" + ",".join("dns:" + h for h in hosts),
                "-keystore", server, "-keypass", PASSWORD)
        cert = os.path.join(OUT, "standin.cer")
        keytool("-exportcert", "-alias", "standin", "-keystore", server, "-file", cert)
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert, "-keystore", trust)
