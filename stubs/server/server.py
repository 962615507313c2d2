"""Stand-in for the app's server, for running the app on this machine.

Serves the circle list from circles.json beside this file (GET /circle/list?page=&size=&sex=,
paged from page 1, filtered by sex 1 or 2) and a plain SMS code service: GET /sms/send?phone=
makes a 6-digit code for an 11-digit phone and prints it here instead of texting it,
GET /sms/check?phone=&code= compares. Every reply is JSON {code, msg, data}; code 0 is success.

Start: python3 stubs/server/server.py   (listens on 127.0.0.1:8077, the app's server_url)
"""
import json
import os
import random
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HOST, PORT = "127.0.0.1", 8077

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "circles.json"), encoding="utf-8") as f:
    CIRCLES = json.load(f)

codes = {}  # phone -> last code sent


def circle_list(q):
    try:
        page, size, sex = int(q["page"]), int(q["size"]), int(q["sex"])
    except (KeyError, ValueError):
        return 1, "参数错误", None
    if page < 1 or size < 1:
        return 1, "参数错误", None
    posts = [p for p in CIRCLES if p["userVo"]["sex"] == sex]
    return 0, "成功", posts[(page - 1) * size:page * size]


def sms_send(q):
    phone = q.get("phone", "")
    if not re.fullmatch(r"\d{11}", phone):
        return 1, "手机号格式不正确", None
    codes[phone] = "%06d" % random.randint(0, 999999)
    print("验证码 %s -> %s" % (phone, codes[phone]), flush=True)
    return 0, "验证码已发送", None


def sms_check(q):
    phone, code = q.get("phone", ""), q.get("code", "")
    if phone not in codes:
        return 1, "请先获取验证码", None
    if codes[phone] != code:
        return 1, "验证码错误", None
    del codes[phone]
    return 0, "验证成功", None


ROUTES = {"/circle/list": circle_list, "/sms/send": sms_send, "/sms/check": sms_check}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        route = ROUTES.get(url.path)
        if route is None:
            status, (code, msg, data) = 404, (404, "接口不存在", None)
        else:
            q = {k: v[0] for k, v in parse_qs(url.query).items()}
            status, (code, msg, data) = 200, route(q)
        body = json.dumps({"code": code, "msg": msg, "data": data}, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print("server on http://%s:%d/" % (HOST, PORT), flush=True)
    ThreadingHTTPServer((HOST, PORT), Handler).serve_forever()
