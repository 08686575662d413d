#!/usr/bin/env python3
# Builds the sample word databases the stand-in server hands out: for each
# <LANG>.sql beside this script, a SQLite file <LANG>.rar (the name the app
# expects) zipped alone as files/APPS/BDD/Pasapalabra/<LANG>.zip. It first
# checks the rows against the rules of the game and fails if one is broken.
import os
import re
import sqlite3
import sys
import tempfile
import zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, "..", "files", "APPS", "BDD", "Pasapalabra")

ROSCO = {
	"ES": "A B C D E F G H I J L M N Ñ O P Q R S T U V X Y Z".split(),
	"EN": [chr(c) for c in range(ord("A"), ord("Z") + 1)],
}
# (tema, nivell) sets that must have exactly one word per letter of the rosco
SETS = [(1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (2, 1)]
# letter pairs of the "letra a letra" mode, as in SelectsBDD.LLETRES_LETRA
PAIRS = [("A", "C"), ("B", "R"), ("C", "O"), ("D", "E"), ("E", "S"),
	("L", "A"), ("M", "O"), ("P", "R"), ("T", "R"), ("N", "O")]
MIN_PAIR_WORDS = 6
MIN_PAIR_LENGTHS = 3

# as Paraula.clear() in the app: lower case, accents off, ñ kept
WITH_ACCENT = "áàâäéèêëíìîïóòôöúùûüç"
WITHOUT_ACCENT = "aaaaeeeeiiiioooouuuuc"


def clear(text):
	text = text.lower()
	for a, b in zip(WITH_ACCENT, WITHOUT_ACCENT):
		text = text.replace(a, b)
	return text


def first(paraula):
	return paraula.split("/")[0].strip()


def load(sql_file):
	db = sqlite3.connect(":memory:")
	with open(sql_file, encoding="utf-8") as f:
		db.executescript(f.read())
	rows = db.execute("SELECT posicio, lletra, paraula, descripcio, tema, nivell FROM paraules ORDER BY rowid").fetchall()
	db.close()
	return rows


def check(lang, rows):
	errors = []
	rosco = ROSCO[lang]
	contains = []
	seen = {}
	for posicio, lletra, paraula, descripcio, tema, nivell in rows:
		where = "%s %s/%s %s %s" % (lang, tema, nivell, lletra, paraula)
		if not (0 <= posicio < len(rosco)) or rosco[posicio] != lletra:
			errors.append("%s: letter %s is not at position %s of the rosco" % (where, lletra, posicio))
		word = clear(first(paraula))
		letter = clear(lletra)
		if not word.startswith(letter):
			if letter in word:
				contains.append(first(paraula))
			else:
				errors.append("%s: the answer has not the letter" % where)
		if paraula != paraula.strip() or paraula != paraula.lower() or not descripcio.strip():
			errors.append("%s: answer not lowercase/trimmed or empty definition" % where)
		for opcio in paraula.split("/"):
			if re.search(r"\b" + re.escape(clear(opcio.strip())) + r"\b", clear(descripcio)):
				errors.append("%s: the definition contains the answer" % where)
			if clear(opcio.strip()) in seen:
				errors.append("%s: repeats %s" % (where, seen[clear(opcio.strip())]))
			seen[clear(opcio.strip())] = where
	for tema, nivell in SETS:
		posicions = sorted(r[0] for r in rows if r[4] == tema and r[5] == nivell)
		if posicions != list(range(len(rosco))):
			errors.append("%s %s/%s: not one word per letter of the rosco" % (lang, tema, nivell))
	extra = [r for r in rows if (r[4], r[5]) not in SETS]
	for r in extra:
		if (r[4], r[5]) != (0, 0):
			errors.append("%s %s: extra rows must have tema 0 and nivell 0" % (lang, r[2]))
	words = sorted(set(clear(first(r[2])) for r in rows))
	summary = []
	for a, b in PAIRS:
		a, b = clear(a), clear(b)
		both = [w for w in words if a in w and b in w]
		lengths = sorted(set(len(w) for w in both))
		short = [w for w in both if len(w) in (4, 5)]
		summary.append("  %s-%s: %d words, lengths %s, e.g. %s" % (a.upper(), b.upper(), len(both), lengths, ", ".join(short[:3] + [w for w in both if w not in short][:2])))
		if len(both) < MIN_PAIR_WORDS or len(lengths) < MIN_PAIR_LENGTHS or not short:
			errors.append("%s pair %s-%s: %d words, lengths %s" % (lang, a.upper(), b.upper(), len(both), lengths))
	print("%s: %d rows (%d extra), %d letters in the rosco" % (lang, len(rows), len(extra), len(rosco)))
	print("  answers that only contain their letter: " + ", ".join(contains))
	print("\n".join(summary))
	return errors


def build(lang, sql_file):
	os.makedirs(OUT, exist_ok=True)
	with tempfile.TemporaryDirectory() as tmp:
		rar = os.path.join(tmp, lang + ".rar")
		db = sqlite3.connect(rar)
		with open(sql_file, encoding="utf-8") as f:
			db.executescript(f.read())
		db.commit()
		db.close()
		with open(rar, "rb") as f:
			data = f.read()
	# fixed date and attributes, so that the same data gives the same zip
	info = zipfile.ZipInfo(lang + ".rar", date_time=(1980, 1, 1, 0, 0, 0))
	info.compress_type = zipfile.ZIP_DEFLATED
	info.external_attr = 0o644 << 16
	info.create_system = 3
	path = os.path.join(OUT, lang + ".zip")
	with zipfile.ZipFile(path, "w") as z:
		z.writestr(info, data)
	print("wrote %s (%d bytes, %s.rar %d bytes)" % (os.path.relpath(path, os.path.join(HERE, "..", "..", "..")), os.path.getsize(path), lang, len(data)))


def main():
	langs = sorted(f[:-4] for f in os.listdir(HERE) if f.endswith(".sql"))
	errors = []
	for lang in langs:
		if lang not in ROSCO:
			errors.append("%s.sql: no rosco known for %s" % (lang, lang))
			continue
		errors += check(lang, load(os.path.join(HERE, lang + ".sql")))
	if errors:
		print("\n".join(["ERRORS:"] + errors))
		sys.exit(1)
	for lang in langs:
		build(lang, os.path.join(HERE, lang + ".sql"))


if __name__ == "__main__":
	main()
