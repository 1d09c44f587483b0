# Stand-in for the SelmeMex API: issues envelopes, prints eCST data posted with one.
import sys, uuid
from http.server import BaseHTTPRequestHandler, HTTPServer

issued = set()


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body):
        self.send_response(code)
        self.end_headers()
        self.wfile.write(body.encode())

    def do_GET(self):
        issued.add(envelope := uuid.uuid4().hex)
        self.answer(200, '{"envelope": "%s"}' % envelope)

    def do_POST(self):
        body = self.rfile.read(int(self.headers["Content-Length"])).decode()
        if self.headers["envelope"] not in issued:
            return self.answer(403, "unknown envelope")
        print(self.path, body, flush=True)
        self.answer(200, "")


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
